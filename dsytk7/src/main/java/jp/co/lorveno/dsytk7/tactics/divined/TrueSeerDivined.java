/*
 * Keeps this agent's own divination results and turns them into divined talk, one result per call.
 * dayStart records each day's result. isDivinedTalk checks for an own seer claim and an unreported
 * entry, and getDivinedTalk emits that entry and advances resultTalkedDate.
 */
package jp.co.lorveno.dsytk7.tactics.divined;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.PlayersInfo;

import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameInfo;

public class TrueSeerDivined {
	private ArrayList<DivinedInfo> judges;

	/**
	 * Index of the next judge to report; only getDivinedTalk moves it.
	 */
	private int resultTalkedDate = 0;

	public TrueSeerDivined() {
		judges = new ArrayList<DivinedInfo>();
	}

	public void dayStart(GameInfo gameInfo, TrueSeerDivinedSelect divinedSelect) {
		if (gameInfo.getDay() > 0) {
			if (gameInfo.getDivineResult() != null) {
				// The agent comes from the selector's last choice, so this must run before the
				// selector picks the next target.
				judges.add(new DivinedInfo(divinedSelect.getAgent(), gameInfo
						.getDivineResult()));
			}
		}
	}

	public boolean isFindBlack() {
		for (DivinedInfo j : judges) {
			if (j.getResult() == Species.WEREWOLF) {
				return true;
			}
		}
		return false;
	}

	public boolean isDivinedTalk(PlayersInfo me) {
		boolean co = false;
		for (Role r : me.getMe().getcomingOutRoleList()) {
			if (r == Role.SEER) {
				co = true;
				break;
			}
		}
		if (co && resultTalkedDate < judges.size()
				&& judges.get(resultTalkedDate).getAgent() != null
				&& judges.get(resultTalkedDate).getResult() != null) {
			return true;
		} else {
			return false;
		}
	}

	public String getDivinedTalk() {
		// Call only after isDivinedTalk returns true; once every entry is reported, get throws
		// IndexOutOfBoundsException.
		Agent agent = judges.get(resultTalkedDate).getAgent();
		Species result = judges.get(resultTalkedDate).getResult();
		if (agent == null || result == null) {
			return "Skip";
		}

		resultTalkedDate++;
		return TemplateTalkFactory.divined(agent, result);
	}

}
