/*
 * Decides when to claim VILLAGER: a real villager does so when InferenceWerewolf.lowest returns 1,
 * and a werewolf does so late in the game to hide as a villager.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;

import org.aiwolf.common.data.Role;

/** Villagerカミングアウトするタイミング
 */
public class ComingOutVillage {
	public boolean comingOut(PlayersInfo playersInfo,
			TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf,
			InferencePossessed inferencePossessed) {
		if (playersInfo.getMe().getRole() == Role.VILLAGER) {
			if (inferenceWerewolf.lowest(playersInfo, roleInfo) == 1) {
				return true;
			}
		}
		// 生存者が4人以下で自分がただ一人の人狼であり、狂人が確定していない場合
		if (playersInfo.getMe().getRole() == Role.WEREWOLF) {
			// With 4 alive, this werewolf the only one left and isFixed false, the result is true;
			// with 5 alive it is not.
			if (playersInfo.getAliveWerewolfNum() == 1 && playersInfo.getAlivePlayerNum() <= 4
					&& !inferencePossessed.isFixed(playersInfo, talkInfo, roleInfo)) {
				return true;
			}
		}
		return false;
	}
}
