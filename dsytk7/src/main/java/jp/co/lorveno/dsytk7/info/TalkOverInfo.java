/*
 * Holds the speaker of a MyTalk whose topic is OVER; for any other topic getAgent returns null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

public class TalkOverInfo {
	private Agent from;

	public TalkOverInfo(MyTalk myTalk) {
		initialize();
		if (myTalk.getTopic() == Topic.OVER) {
			from = myTalk.getAgent(); 
		}
	}
	
	public Agent getAgent() {
		return from;
	}
	
	private void initialize() {
		from = null;
	}
}
