/*
 * Holds the speaker and the utterance target of a MyTalk whose topic is VOTE; for any other topic
 * both getters return null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

public class TalkVoteInfo {
	private Agent from;
	private Agent target;

	public TalkVoteInfo(MyTalk myTalk) {
		initialize();
		if (myTalk.getTopic() == Topic.VOTE) {
			from = myTalk.getAgent();
			target = myTalk.getUtterance().getTarget();
		}
	}
	
	public Agent getAgent() {
		return from;
	}
	
	public Agent getTarget() {
		return target;
	}
	
	private void initialize() {
		from = null;
		target = null;
	}
}
