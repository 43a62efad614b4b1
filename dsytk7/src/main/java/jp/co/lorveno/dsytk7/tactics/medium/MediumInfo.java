/*
 * Keeps the medium results this agent receives and reports them one at a time as inquested talk.
 * dayStart stores each day's target and species. isMediumTalk checks for an own MEDIUM claim and
 * an unreported entry, and getMediumTalk emits that entry and advances resultTalkedData.
 */
package jp.co.lorveno.dsytk7.tactics.medium;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.PlayersInfo;

import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameInfo;

public class MediumInfo {
	private ArrayList<MediumParam> mediums;

	/**
	 * Index of the next result to report, starting at 0; it advances only when getMediumTalk
	 * returns real talk.
	 */
	private int resultTalkedData;

	public MediumInfo() {
		this.mediums = new ArrayList<MediumParam>();
	}

	public void dayStart(GameInfo gameInfo) {
		if (gameInfo.getDay() > 0) {
			if (gameInfo.getMediumResult() != null) {
				this.mediums.add(new MediumParam(gameInfo.getMediumResult()
						.getTarget(), gameInfo.getMediumResult().getResult()));
			}
		}
	}

	public boolean isFindBlack() {
		for (MediumParam mp : this.mediums) {
			if (mp.getResult() == Species.WEREWOLF) {
				return true;
			}
		}
		return false;
	}

	public boolean isMediumTalk(PlayersInfo me) {
		boolean co = false;
		for (Role r : me.getMe().getcomingOutRoleList()) {
			if (r == Role.MEDIUM) {
				co = true;
				break;
			}
		}
		if (co && this.resultTalkedData < this.mediums.size()
				&& this.mediums.get(this.resultTalkedData).getAgent() != null
				&& this.mediums.get(this.resultTalkedData).getResult() != null) {
			return true;
		} else {
			return false;
		}
	}

	public String getMediumTalk() {
		// Call only after isMediumTalk is true, or get throws IndexOutOfBoundsException once all
		// entries are reported.
		Agent agent = this.mediums.get(this.resultTalkedData).getAgent();
		Species result = this.mediums.get(this.resultTalkedData).getResult();
		if (agent == null || result == null) {
			return "Skip";
		}
		this.resultTalkedData += 1;
		return TemplateTalkFactory.inquested(agent, result);
	}

	/**
	 * Returns the stored list itself, so callers see later additions.
	 */
	public ArrayList<MediumParam> getMediumParam() {
		return this.mediums;
	}
}
