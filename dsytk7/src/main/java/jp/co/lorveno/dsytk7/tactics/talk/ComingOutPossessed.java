/*
 * Decides when a possessed agent claims POSSESSED; ComingOutTiming asks it second, after the
 * werewolf check.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;

import org.aiwolf.common.data.Role;

/** Possessedのカミングアウト
 */
public class ComingOutPossessed {
	public boolean comintOut(PlayersInfo playersInfo, TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf, InferencePossessed inferencePossessed) {
		if (playersInfo.getMe().getRole() == Role.POSSESSED) {
			// First trigger: InferenceWerewolf.lowest returns exactly 1.
			if (inferenceWerewolf.lowest(playersInfo, roleInfo) == 1) {
				return true;
			}
			// 生存者数が推定人狼数の2倍+1以下になった時
			if (playersInfo.getAlivePlayerNum() <= inferenceWerewolf.getInference() * 2 + 1) {
				return true;
			}

		}
		return false;
	}
}
