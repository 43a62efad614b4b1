package quavitor.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.data.Vote;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

/**
 * 15人のゲームの Agent[01] の席を手で進める
 * 各リクエストの前に、ローカルゲームと同じ形の GameInfo で update する
 */
public class GameTable {
	public final Agent me = Agent.getAgent(1);
	/**
	 * Calls go through the role-assigning player, as on a server, so the role set for this seat
	 * picks the player that answers.
	 */
	public final Player player = new QuavitorRoleAssignPlayer();
	public final List<Agent> agents = new ArrayList<>();
	public final List<Agent> alive = new ArrayList<>();
	public final Map<Agent, Role> roleMap = new HashMap<>();
	/** 日ごとの、最後に渡した GameInfo */
	public final Map<Integer, GameInfo> days = new TreeMap<>();
	public int day;
	public Judge divineResult;
	private List<Talk> talks = new ArrayList<>();
	private List<Vote> votes = new ArrayList<>();
	private List<Vote> newVotes = new ArrayList<>();
	private Agent executed;

	/** Agent[01] をその役職で座らせ、0日目を始める */
	public GameTable(Role role) {
		for (int i = 1; i <= 15; i++) {
			agents.add(Agent.getAgent(i));
		}
		alive.addAll(agents);
		// Only this seat's role is in the map the player receives.
		roleMap.put(me, role);
		// initialize comes before the first dayStart, and both see a day 0 GameInfo that info()
		// also records in days.
		player.initialize(info(), new GameSetting());
		ask().dayStart();
	}

	public GameInfo info() {
		GameInfo info = new GameInfo(day, me, agents, alive, roleMap);
		info.setTalkList(talks);
		info.setVoteList(votes);
		info.setExecutedAgent(executed);
		info.setDivineResult(divineResult);
		// Each call replaces that day's entry, so days keeps the last GameInfo given for each day.
		days.put(day, info);
		return info;
	}

	public Player ask() {
		player.update(info());
		return player;
	}

	public String talk() {
		return ask().talk();
	}

	public void say(int agent, String text) {
		talks.add(new Talk(talks.size(), day, Agent.getAgent(agent), text));
	}

	/** 今日の投票（次の日の GameInfo に載る） */
	public void vote(int agent, int target) {
		newVotes.add(new Vote(Agent.getAgent(agent), Agent.getAgent(target)));
	}

	/** 生存者をこれらのエージェントだけにする */
	public void keep(Integer... living) {
		alive.clear();
		for (int idx : living) {
			alive.add(Agent.getAgent(idx));
		}
		// The day does not change; ask() lets the player and days see the new living set at once.
		ask();
	}

	/** 次の日を始める（処刑された人、0は処刑なし） */
	public void nextDay(int executedAgent) {
		day++;
		talks = new ArrayList<>();
		// Votes given with vote() today become the next day's vote list, so vote(1, 5) on day 1
		// appears in day 2's GameInfo.
		votes = newVotes;
		newVotes = new ArrayList<>();
		executed = executedAgent == 0 ? null : Agent.getAgent(executedAgent);
		// With 0, executed is null and nobody is removed.
		alive.remove(executed);
		ask().dayStart();
	}

	public static List<Agent> agents(Integer... idx) {
		// Agents in the order given, for comparing with ordered lists.
		List<Agent> list = new ArrayList<>();
		for (int i : idx) {
			list.add(Agent.getAgent(i));
		}
		return list;
	}
}
