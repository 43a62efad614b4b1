/*
 * Copies the speaker, target and species result out of one DIVINED talk, as claimed in public
 * talk.
 */
package jp.co.lorveno.dsytk7.info;

import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Species;

/**
 * 占い結果の公開情報を記録する。
 */
public class TalkDivinedInfo {

	/**
	 * 占い師
	 */
	private Agent from;

	/**
	 * 占い対象
	 */
	private Agent target;

	/**
	 * 占い結果
	 */
	private Species result;


	public TalkDivinedInfo(MyTalk myTalk) {
		initialize();

		// Any other topic leaves all three fields null, so a null getAgent means the talk was not
		// a divination result.
		if (myTalk.getTopic() == Topic.DIVINED) {
			from = myTalk.getAgent();
			target = myTalk.getUtterance().getTarget();
			result = myTalk.getUtterance().getResult();
		}
	}


	/**
	 * @return 占い師を返す
	 */
	public Agent getAgent() {
		return this.from;
	}

	/**
	 * @return 占い対象を返す
	 */
	public Agent getTarget() {
		return this.target;
	}

	/**
	 * @return 占い結果を返す
	 */
	public Species getResult() {
		return this.result;
	}


	private void initialize() {
		from = null;
		target = null;
		result = null;
	}
}
