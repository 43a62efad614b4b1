/*
 * Extracts who agreed, plus the agreed talk's speaker, day and id, from one AGREE talk, and can
 * later link to that talk itself. Only an AGREE topic fills the fields. setTargetTalk must be
 * called with the talk list before getTargetTalk returns anything but null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

public class TalkAgreeInfo {

	/**
	 * 賛成しているエージェント
	 */
	private Agent from;

	/**
	 * 賛成された発言をしたエージェント
	 */
	private Agent targetAgent;

	/**
	 * 賛成された発言の発言Day
	 */
	private int talkDate;

	/**
	 * 賛成を受けた発言のId
	 */
	private int talkId;

	/**
	 * 特定する発言
	 */
	private MyTalk targetTalk;


	/**
	 * For any other topic the fields keep their initial values: null agents and -1 for day and id.
	 */
	public TalkAgreeInfo(MyTalk myTalk) {
		initialize();

		if (myTalk.getTopic() == Topic.AGREE) {
			from = myTalk.getAgent();
			targetAgent = myTalk.getUtterance().getTarget();
			talkDate = myTalk.getUtterance().getTalkDay();
			talkId = myTalk.getUtterance().getTalkID();
		}
	}


	/**
	 * その発言があれば、特定する。
	 * @param talkInfo 発言の一覧
	 */
	public void setTargetTalk(TalkInfo talkInfo) {
		// Looks up the talk by the day and id copied at construction; calling it again replaces
		// the earlier result.
		targetTalk = talkInfo.getDateIdTalk(talkDate, talkId);
	}

	
	/**
	 * @return 賛成しているエージェント
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return 賛成された発言をしたエージェント
	 */
	public Agent getTarget() {
		return this.targetAgent;
	}

	/**
	 * @return 賛成された発言の発言Day
	 */
	public int getTalkDate() {
		return this.talkDate;
	}

	/**
	 * @return 賛成を受けた発言のId
	 */
	public int getTalkId() {
		return this.talkId;
	}

	/**
	 * @return 特定された発言。
	 */
	public MyTalk getTargetTalk() {
		return this.targetTalk;
	}


	/**
	 * -1 marks a day and id that were not taken from an AGREE talk.
	 */
	private void initialize() {
		from = null;
		targetAgent = null;
		talkDate = -1;
		talkId = -1;
		targetTalk = null;
	}
}
