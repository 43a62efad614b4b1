package quavitor.player;

import quavitor.lib.QuavitorCommon;

import java.util.Collections;
import java.util.List;

import org.aiwolf.client.base.player.AbstractVillager;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.net.GameInfo;

public class BasicVillagerPlayer extends AbstractVillager {

	/*
	 * This function is called at the beginning of daytime.
	 */
	public void dayStart() {

	}

	/*
	 * This function is called for finalization when this game has been finished.
	 */
	public void finish() {

	}

	/**
	 * This function "return" should be restricted to the one of executable agents
	 * in this game. Thus, you should know identifiers of all alive agents. The list
	 * of agents can be formed by "gameInfo.getAliveAgentList()" when you implement
	 * a role class. A simple way is to choose one of alive agents at random. The
	 * way only works if you don't have any roles.
	 */
	public Agent vote() {
		// Chooses a target uniformly at random. get(0) throws if the target list is empty.
		GameInfo info = getLatestDayGameInfo();
		List<Agent> targetAgents = QuavitorCommon.getVoteTargetAgentList(info);
		Collections.shuffle(targetAgents);
		return targetAgents.get(0);
	}

	/**
	 * Villager do not need to talk any utterances. Thus, it returns over to
	 * reduce your talking count.
	 */
	@Override
	public String talk() {
		// Always passes, so this player never uses up its talk turns.
		return TemplateTalkFactory.over();
	}

}
