/*
 * Decides when to claim SEER. A real seer claims when a rival seer claim exists or lowest returns
 * 1. Any agent claims once its TrueSeerDivined holds a black result. A possessed agent claims
 * while at most one seer claim exists.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;
import jp.co.lorveno.dsytk7.tactics.divined.TrueSeerDivined;

import org.aiwolf.common.data.Role;

/** SEERのカミングアウト
 */
public class ComingOutSeer {
	public boolean comingOut(PlayersInfo playersInfo,
			TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf,
			InferencePossessed inferencePossessed, TrueSeerDivined myDivinedTalk) {
		if (playersInfo.getMe().getRole() == Role.SEER) {
			// 他にSeerのCOがある時
			if (talkInfo.getComintOutList(Role.SEER).size() > 0) {
				return true;
			}

			if (inferenceWerewolf.lowest(playersInfo, roleInfo) == 1) {
				return true;
			}
		}
		// 黒が出たらカミングアウトする
		if (myDivinedTalk.isFindBlack()) {
			return true;
		}

		// SeerのCOが1人以下の場合カミングアウトする
		if (playersInfo.getMe().getRole() == Role.POSSESSED) {
			if (talkInfo.getComintOutList(Role.SEER).size() <= 1) {
				return true;
			}
		}
		return false;
	}

}
