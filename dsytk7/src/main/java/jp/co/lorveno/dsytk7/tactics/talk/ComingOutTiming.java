/*
 * Decides the single role claim this agent makes in a game. ComingOut asks six role-specific
 * deciders in a fixed order. On the first that agrees, it stores the role in coRole and returns
 * the comingout talk for it; otherwise it returns "Skip". Once coRole is set, every later call
 * returns "Skip", so the order decides which claim wins when several conditions hold.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;
import jp.co.lorveno.dsytk7.tactics.divined.TrueSeerDivined;
import jp.co.lorveno.dsytk7.tactics.medium.MediumInfo;

import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Role;

public class ComingOutTiming {
	// Comingoutするロール一覧
	private ComingOutMedium medium;
	private ComingOutPossessed possessed;
	private ComingOutSeer seer;
	private ComingOutVillage village;
	private ComingOutWerewolf werewolf;
	private ComingOutBodyguard bodyguard;

	// カミングアウト済みのロール
	private Role coRole;

	public ComingOutTiming() {
		this.medium = new ComingOutMedium();
		this.possessed = new ComingOutPossessed();
		this.seer = new ComingOutSeer();
		this.village = new ComingOutVillage();
		this.werewolf = new ComingOutWerewolf();
		this.bodyguard = new ComingOutBodyguard();
		this.coRole = null;
	}

	public String ComingOut(PlayersInfo playersInfo,
			TalkInfo talkInfo, VoteInfo voteInfo,
			RoleInfo roleInfo, InferenceWerewolf inferenceWerewolf,
			InferencePossessed inferencePossessed, TrueSeerDivined myDivinedTalk, MediumInfo mediumInfo) {
		if (this.coRole == null) {
			// Order matters. Take a werewolf with 3 alive, 1 wolf left and isFixed false: it fails
			// the werewolf check and skips the possessed check, then the village check makes it
			// claim VILLAGER.
			if (this.werewolf.comingOut(playersInfo, talkInfo, voteInfo,
					roleInfo, inferenceWerewolf, inferencePossessed)) {
				this.coRole = Role.WEREWOLF;
				// The claimed role is the one whose decider agreed, which need not be the agent's
				// real role.
				return TemplateTalkFactory.comingout(playersInfo.getMe().getAgent(), Role.WEREWOLF);
			}
			if (this.possessed.comintOut(playersInfo, talkInfo, voteInfo,
					roleInfo, inferenceWerewolf, inferencePossessed)) {
				this.coRole = Role.POSSESSED;
				return TemplateTalkFactory.comingout(playersInfo.getMe().getAgent(), Role.POSSESSED);
			}
			if (this.village.comingOut(playersInfo, talkInfo, voteInfo,
					roleInfo, inferenceWerewolf, inferencePossessed)) {
				this.coRole = Role.VILLAGER;
				return TemplateTalkFactory.comingout(playersInfo.getMe().getAgent(), Role.VILLAGER);
			}
			if (this.seer.comingOut(playersInfo, talkInfo, voteInfo,
					roleInfo, inferenceWerewolf, inferencePossessed, myDivinedTalk)) {
				this.coRole = Role.SEER;
				return TemplateTalkFactory.comingout(playersInfo.getMe().getAgent(), Role.SEER);
			}
			if (this.bodyguard.comingOut(playersInfo, talkInfo, voteInfo,
					roleInfo, inferenceWerewolf, inferencePossessed)) {
				this.coRole = Role.BODYGUARD;
				return TemplateTalkFactory.comingout(playersInfo.getMe().getAgent(), Role.BODYGUARD);
			}
			if (this.medium.comingOut(playersInfo, talkInfo, voteInfo, roleInfo, inferenceWerewolf, inferencePossessed, mediumInfo)) {
				this.coRole = Role.MEDIUM;
				return TemplateTalkFactory.comingout(playersInfo.getMe().getAgent(), Role.MEDIUM);
			}
		}
		return "Skip";
	}
}
