package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.lib.DeadCause;

public class DeathInfo {

	/**
	 * 死亡日
	 * 生存の場合は-1。
	 */
	private int date;

	/**
	 * 死因
	 */
	private DeadCause cause;

	/**
	 * コンストラクタ
	 * dateとcause の値を初期化する。
	 *
	 * @param date 死亡日、生存の場合は-1
	 * @param cause 死因
	 */
	public DeathInfo(int date, DeadCause cause) {
		initialize();
		this.cause = cause;

		// An alive cause always stores -1 as the date, whatever date was passed, so -1 in the date
		// means the player is alive.
		if (cause == DeadCause.alive) {
			this.date = -1;
		} else {
			this.date = date;
		}
	}

	//
	// public setter.
	//

	/**
	 * 確定した死因をセットする。
	 * 既存の値は常に上書きされる。
	 *
	 * @param date 死亡日
	 * @param cause 死因
	 */
	public void setDeadCause(int date, DeadCause cause) {
		// Unlike the constructor, this does not force -1 when the cause is alive.
		this.date = date;
		this.cause = cause;
	}


	//
	// public getter.
	//
	/**
	 * @return 死亡日を返す.
	 */
	public int getDate() {
		return this.date;
	}

	/**
	 * @return 死因を返す.
	 */
	public DeadCause getDeadCause() {
		return this.cause;
	}


	//
	// private method.
	//

	/**
	 * このクラスの変数を初期化する。
	 */
	private void initialize() {
		date = -1;
		cause = null;
	}
}
