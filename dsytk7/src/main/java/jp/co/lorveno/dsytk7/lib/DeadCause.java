package jp.co.lorveno.dsytk7.lib;

/**
 * 0:alive, 1:attacked, 2:execuded
 */
public enum DeadCause {
	/**
	 * The declaration order gives the ordinals 0, 1, 2 used in the header comment.
	 */
	alive, attacked, execuded
}
