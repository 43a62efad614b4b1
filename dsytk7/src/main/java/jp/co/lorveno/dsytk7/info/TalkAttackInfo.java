/*
 * Records the speaker and target of one ATTACK talk; for any other topic both fields stay null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

public class TalkAttackInfo {

	/**
	 * 襲撃を予告したエージェント
	 */
	private Agent from;

	/**
	 * 襲撃予告されたエージェント
	 */
	private Agent target;


	public TalkAttackInfo(MyTalk myTalk) {
		initialize();

		// Callers can pass any talk and test getAgent for null to tell whether it was an attack
		// notice.
		if (myTalk.getTopic() == Topic.ATTACK) {
			from = myTalk.getAgent();
			target = myTalk.getUtterance().getTarget();
		}
	}

	
	/**
	 * @return 襲撃を予告したエージェント
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return 襲撃予告されたエージェント
	 */
	public Agent getTarget() {
		return this.target;
	}


	private void initialize() {
		from = null;
		target = null;
	}
}
