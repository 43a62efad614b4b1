/*
 * Records who came out and as which role from one COMINGOUT talk; for any other topic both fields
 * stay null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;

public class TalkComingOutInfo {

	/**
	 * カミングアウトをしたエージェント
	 */
	private Agent from;

	/**
	 * カミングアウトした、役職
	 */
	private Role role;


	public TalkComingOutInfo(MyTalk myTalk) {
		initialize();

		// A null from marks a talk whose topic was not COMINGOUT.
		if (myTalk.getTopic() == Topic.COMINGOUT) {
			from = myTalk.getAgent();
			role = myTalk.getUtterance().getRole();
		}
	}


	/**
	 * @return カミングアウトをしたエージェント
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return カミングアウトした、役職
	 */
	public Role getRole() {
		return this.role;
	}


	private void initialize() {
		from = null;
		role = null;
	}
}
