package jp.co.lorveno.dsytk7.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

/**
 * One seat of a 15-player game, Agent[01], played by hand: each request is preceded by an update
 * with a GameInfo built as the local game builds it.
 */
class GameTable {
  final Agent me = Agent.getAgent(1);
  final Player player = new DaisyoRoleAssignPlayer();
  final List<Agent> agents = new ArrayList<>();
  final List<Agent> alive = new ArrayList<>();
  final Map<Agent, Role> roleMap = new HashMap<>();
  int day;
  List<Talk> talks = new ArrayList<>();
  List<Talk> whispers = new ArrayList<>();
  Agent executed;
  Agent attacked;
  Judge divineResult;
  Judge mediumResult;

  /** Seats Agent[01] with the role (the wolves named too when it is a werewolf) and starts day 0. */
  GameTable(Role role, int... wolves) {
    for (int i = 1; i <= 15; i++) {
      agents.add(Agent.getAgent(i));
    }
    alive.addAll(agents);
    for (int wolf : wolves) {
      roleMap.put(Agent.getAgent(wolf), Role.WEREWOLF);
    }
    roleMap.put(me, role);
    player.initialize(info(), new GameSetting());
    ask().dayStart();
  }

  GameInfo info() {
    GameInfo info = new GameInfo(day, me, agents, alive, roleMap);
    info.setTalkList(talks);
    info.setWhisperList(whispers);
    info.setExecutedAgent(executed);
    info.setAttackedAgent(attacked);
    info.setDivineResult(divineResult);
    info.setMediumResult(mediumResult);
    return info;
  }

  Player ask() {
    player.update(info());
    return player;
  }

  String talk() {
    return ask().talk();
  }

  void say(int agent, String text) {
    talks.add(new Talk(talks.size(), day, Agent.getAgent(agent), text));
  }

  void whisper(int agent, String text) {
    whispers.add(new Talk(whispers.size(), day, Agent.getAgent(agent), text));
  }

  /** The next day starts after one agent was executed and one killed (0 for nobody). */
  void nextDay(int executedAgent, int attackedAgent) {
    day++;
    talks = new ArrayList<>();
    whispers = new ArrayList<>();
    executed = executedAgent == 0 ? null : Agent.getAgent(executedAgent);
    attacked = attackedAgent == 0 ? null : Agent.getAgent(attackedAgent);
    alive.remove(executed);
    alive.remove(attacked);
    ask().dayStart();
  }

  /** Days pass, the highest seats dying first, until the given number live. */
  void shrinkTo(int count) {
    while (alive.size() > count) {
      int last = alive.get(alive.size() - 1).getAgentIdx();
      nextDay(last, alive.size() - 1 > count ? last - 1 : 0);
    }
  }
}
