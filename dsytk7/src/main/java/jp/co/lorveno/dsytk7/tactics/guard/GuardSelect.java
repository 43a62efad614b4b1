/*
 * Picks the agent to guard by returning InferenceSeer.inference, the same call
 * AttackSelect.SeerAttack makes.
 */
package jp.co.lorveno.dsytk7.tactics.guard;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferenceSeer;

import org.aiwolf.common.data.Agent;

public class GuardSelect {

	public Agent SeerGuard(PlayersInfo me, TalkInfo talkInfo, VoteInfo voteInfo, RoleInfo roleInfo, InferenceSeer inferenceSeer) {
		return inferenceSeer.inference(me, talkInfo, voteInfo, roleInfo);
	}

}
