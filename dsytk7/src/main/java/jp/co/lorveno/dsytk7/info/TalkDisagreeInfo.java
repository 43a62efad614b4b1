/*
 * Extracts who disagreed, plus the disputed talk's speaker, day and id, from one DISAGREE talk,
 * and can later link to that talk itself. Only a DISAGREE topic fills the fields. setTargetTalk
 * must be called with the talk list before getTargetTalk returns anything but null.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

public class TalkDisagreeInfo {

	/**
	 * 反対しているエージェント
	 */
	private Agent from;

	/**
	 * 反対された発言をしたエージェント
	 */
	private Agent targetAgent;

	/**
	 * 反対された発言の発言Day
	 */
	private int talkDate;

	/**
	 * 反対を受けた発言のId
	 */
	private int talkId;

	/**
	 * 特定する発言
	 */
	private MyTalk targetTalk;


	/**
	 * For any other topic the fields keep their initial values: null agents and -1 for day and id.
	 */
	public TalkDisagreeInfo(MyTalk myTalk) {
		initialize();

		if (myTalk.getTopic() == Topic.DISAGREE) {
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
	 * @return 反対しているエージェント
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return 反対された発言をしたエージェント
	 */
	public Agent getTarget() {
		return this.targetAgent;
	}

	/**
	 * @return 反対された発言の発言Day
	 */
	public int getTalkDate() {
		return this.talkDate;
	}

	/**
	 * @return 反対を受けた発言のId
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
	 * -1 marks a day and id that were not taken from a DISAGREE talk.
	 */
	private void initialize() {
		from = null;
		targetAgent = null;
		talkDate = -1;
		talkId = -1;
		targetTalk = null;
	}
}
