/*
 * Decides when to claim MEDIUM, either as a real medium or as a werewolf under suspicion;
 * ComingOutTiming asks it last.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.DivinedInfo;
import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;
import jp.co.lorveno.dsytk7.tactics.medium.MediumInfo;

import org.aiwolf.common.data.Role;

/** Mediumのカミングアウト
 * 基本は濁しで行く
 * 否定的出力が発生したらカミングアウトする
 */
public class ComingOutMedium {
	public boolean comingOut(PlayersInfo playersInfo,
			TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf,
			InferencePossessed inferencePossessed, MediumInfo mediumInfo) {
		if (playersInfo.getMe().getRole() == Role.MEDIUM) {
			// 非最悪値である時
			if (inferenceWerewolf.lowest(playersInfo, roleInfo) == 1) {
				return true;
			}
			// 人外がいた時
			if (mediumInfo.isFindBlack()) {
				return true;
			}
		}
		// 人狼の自分が黒出しされた時
		if (playersInfo.getMe().getRole() == Role.WEREWOLF) {
			for (DivinedInfo dt : talkInfo.getAllDivinedBlackList()) {
				// Matches when any black divination heard in talk targets this agent, comparing
				// agent references with ==.
				if (dt.getTarget() == playersInfo.getMe().getAgent()) {
					return true;
				}
			}
		}
		return false;
	}

}
