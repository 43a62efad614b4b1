/*
 * Pulls the speaker, target and species result from a MyTalk whose topic is INQUESTED; for any
 * other topic all three getters return null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Species;

public class TalkInquestedInfo {
	private Agent from;
	private Agent target;
	private Species result;

	public TalkInquestedInfo(MyTalk myTalk) {
		initialize();
		if (myTalk.getTopic() == Topic.INQUESTED) {
			from = myTalk.getAgent();
			target = myTalk.getUtterance().getTarget();
			result = myTalk.getUtterance().getResult(); 
		}
	}
	
	public Agent getAgent() {
		return from;
	}
	
	public Agent getTarget() {
		return target;
	}
	
	public Species getResult() {
		return result;
	}
	
	private void initialize() {
		from = null;
		target = null;
		result = null;
	}
}
