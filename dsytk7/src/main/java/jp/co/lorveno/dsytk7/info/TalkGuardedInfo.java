/*
 * Records the speaker and guarded target of one GUARDED talk; for any other topic both fields stay
 * null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

public class TalkGuardedInfo {

	/**
	 * 護衛を宣言したエージェント
	 */
	private Agent from;

	/**
	 * 護衛対象のエージェント
	 */
	private Agent target;


	public TalkGuardedInfo(MyTalk myTalk) {
		initialize();

		// A null getAgent marks a talk whose topic was not GUARDED.
		if (myTalk.getTopic() == Topic.GUARDED) {
			from = myTalk.getAgent();
			target = myTalk.getUtterance().getTarget();
		}
	}
	

	/**
	 * @return 護衛を宣言したエージェント
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return 護衛対象のエージェント
	 */
	public Agent getTarget() {
		return this.target;
	}


	private void initialize() {
		from = null;
		target = null;
	}
}
