package jp.co.lorveno.dsytk7.info;

import org.aiwolf.common.data.Agent;

/**
 * 占い師と占い対象の組を保持するクラス。
 */
public class DivinedInfo {

	/**
	 * 占い師
	 */
	private Agent from;

	/**
	 * 占い対象
	 */
	private Agent target;

	/**
	 * コンストラクタ
	 * @param from 占い師
	 * @param target 占い対象
	 */
	public DivinedInfo(Agent from, Agent target) {
		this.from = from;
		this.target = target;
	}

	/**
	 * @return 占い師を返す。
	 */
	public Agent getAgent() {
		// Returns the seer held in from, not the divined target.
		return from;
	}

	/**
	 * @return 占い対象を返す。
	 */
	public Agent getTarget() {
		return target;
	}
}
