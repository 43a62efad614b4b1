/*
 * Decides when to claim WEREWOLF: a werewolf does so near the end once the possessed is fixed. Any
 * agent that is neither werewolf nor possessed does so when werewolf and possessed claims exceed
 * half the living.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;

import org.aiwolf.common.data.Role;

/** Werewolfのカミングアウトのタイミング
 */
public class ComingOutWerewolf {
	public boolean comingOut(PlayersInfo playersInfo,
			TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf,
			InferencePossessed inferencePossessed) {
		if (playersInfo.getMe().getRole() == Role.WEREWOLF) {
			// 生存者数が人狼数の2倍+1以下になり、狂人が確定している時
			if (playersInfo.getAlivePlayerNum() <= playersInfo.getAliveWerewolfNum() * 2 + 1) {
				if (inferencePossessed.isFixed(playersInfo, talkInfo, roleInfo)) {
					return true;
				}
			}
		} else if (playersInfo.getMe().getRole() != Role.POSSESSED) {
			// 人狼・狂人のCOが生存者の半数を超えた時
			if (talkInfo.getComintOutList(Role.WEREWOLF).size() + talkInfo.getComintOutList(Role.POSSESSED).size()
					> playersInfo.getAlivePlayerNum() / 2) {
				return true;
			}
		}
		return false;
	}
}
