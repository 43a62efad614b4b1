package jp.co.lorveno.dsytk7.lib;

/**
 * WhiteListは人狼だと判断しない
 * BlackListは人狼だと判断
 * GrayListはわからない
 */
public enum EnemyCategory {
	/**
	 * gray is the undecided case, judged neither white nor black.
	 */
	white, black, gray
}
