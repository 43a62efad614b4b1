/*
 * Copies the speaker, target and guessed role out of one ESTIMATE talk.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;

public class TalkEstimateInfo {

	/**
	 * 推測しているエージェント
	 */
	private Agent from;

	/**
	 * 推測対象のエージェント
	 */
	private Agent target;

	/**
	 * 推測した、その対象の役職
	 */
	private Role role;


	public TalkEstimateInfo(MyTalk myTalk) {
		initialize();

		// Any other topic leaves all three fields null, so a null getAgent means the talk was not
		// an estimate.
		if (myTalk.getTopic() == Topic.ESTIMATE) {
			from = myTalk.getAgent();
			target = myTalk.getUtterance().getTarget();
			role = myTalk.getUtterance().getRole();
		}
	}


	/**
	 * @return 推測しているエージェント
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return 推測対象のエージェント
	 */
	public Agent getTarget() {
		return this.target;
	}

	/**
	 * @return 推測した、その対象の役職
	 */
	public Role getRole() {
		return this.role;
	}


	private void initialize() {
		from = null;
		target = null;
		role = null;
	}
}
