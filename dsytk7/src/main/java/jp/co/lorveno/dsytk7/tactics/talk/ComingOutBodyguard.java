/*
 * Decides when a bodyguard claims its role: only when its own role is BODYGUARD and
 * InferenceWerewolf.lowest returns exactly 1 for the current players and roles. ComingOutTiming
 * asks it fifth.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;

import org.aiwolf.common.data.Role;

/** ボディガードのカミングアウト
 */
public class ComingOutBodyguard {
	public boolean comingOut(PlayersInfo playersInfo,
			TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf,
			InferencePossessed inferencePossessed) {
		if (playersInfo.getMe().getRole() == Role.BODYGUARD) {
			if (inferenceWerewolf.lowest(playersInfo, roleInfo) == 1) {
				return true;
			}
		}
		return false;
	}
}
