/* Stand-in for the game server: one local game on this machine, written for this project, not the product. */
package org.aiwolf.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.data.Vote;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

/**
 * Plays one game: {@code [--seed N] PlayerClass...}. The seats are filled by cycling through the
 * given classes, the roles are dealt at random, and the log goes to standard output. An exception
 * from an agent stops the game.
 */
public class LocalGame {
  private static final int MAX_ROUNDS = 10;

  private final Random random;
  private final GameSetting setting = new GameSetting();
  private final Map<Agent, Player> players = new LinkedHashMap<>();
  private final Map<Agent, Role> roles = new HashMap<>();
  private final List<Agent> agents = new ArrayList<>();
  private final List<Agent> alive = new ArrayList<>();

  private int day;
  private List<Talk> talks = new ArrayList<>();
  private List<Talk> whispers = new ArrayList<>();
  // What the GameInfo of the current day reports of the day and night before.
  private List<Vote> votes = new ArrayList<>();
  private Agent executed;
  private Agent attacked;
  private Agent guarded;
  private Judge divineResult;
  // What the current day and night bring, reported from the next day on.
  private List<Vote> newVotes = new ArrayList<>();
  private Agent newExecuted;
  private Agent newAttacked;
  private Agent newGuarded;
  private Judge newDivineResult;

  public static void main(String[] args) throws Exception {
    long seed = new Random().nextLong();
    List<String> classNames = new ArrayList<>();
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("--seed")) {
        seed = Long.parseLong(args[++i]);
      } else {
        classNames.add(args[i]);
      }
    }
    if (classNames.isEmpty()) {
      System.err.println("usage: LocalGame [--seed N] PlayerClass...");
      System.exit(2);
    }
    System.out.println("seed: " + seed);
    new LocalGame(seed, classNames).play();
  }

  public LocalGame(long seed, List<String> classNames) throws ReflectiveOperationException {
    random = new Random(seed);
    List<Role> deck = new ArrayList<>();
    for (Role role : Role.values()) {
      deck.addAll(Collections.nCopies(setting.getRoleNum(role), role));
    }
    Collections.shuffle(deck, random);
    for (int i = 0; i < deck.size(); i++) {
      Agent agent = Agent.getAgent(i + 1);
      String className = classNames.get(i % classNames.size());
      players.put(agent, (Player) Class.forName(className).getDeclaredConstructor().newInstance());
      roles.put(agent, deck.get(i));
      agents.add(agent);
    }
    alive.addAll(agents);
  }

  public void play() {
    for (Agent agent : agents) {
      players.get(agent).initialize(info(agent), setting);
    }
    while (true) {
      System.out.println("=== Day " + day + " ===");
      for (Agent agent : agents) {
        ask(agent).dayStart();
      }
      talkRounds(alive, false);
      if (day > 0 && execute()) {
        break;
      }
      if (night()) {
        break;
      }
      newDay();
    }
    newDay();
    for (Agent agent : agents) {
      ask(agent).finish();
    }
    System.out.println("winner: " + (livingWerewolves().isEmpty() ? "VILLAGER" : "WEREWOLF"));
    for (Agent agent : agents) {
      System.out.println(agent + " " + players.get(agent).getName() + " " + roles.get(agent) + " "
          + (alive.contains(agent) ? "alive" : "dead"));
    }
  }

  private void newDay() {
    day++;
    talks = new ArrayList<>();
    whispers = new ArrayList<>();
    votes = newVotes;
    executed = newExecuted;
    attacked = newAttacked;
    guarded = newGuarded;
    divineResult = newDivineResult;
    newVotes = new ArrayList<>();
    newExecuted = null;
    newAttacked = null;
    newGuarded = null;
    newDivineResult = null;
  }

  /** This agent's view: its own role, and the other werewolves when it is one. */
  private GameInfo info(Agent agent) {
    Role role = roles.get(agent);
    Map<Agent, Role> roleMap = new HashMap<>();
    if (role == Role.WEREWOLF) {
      for (Agent wolf : agents) {
        if (roles.get(wolf) == Role.WEREWOLF) {
          roleMap.put(wolf, Role.WEREWOLF);
        }
      }
    }
    roleMap.put(agent, role);
    GameInfo info = new GameInfo(day, agent, agents, alive, roleMap);
    info.setTalkList(talks);
    if (role == Role.WEREWOLF) {
      info.setWhisperList(whispers);
    }
    info.setVoteList(votes);
    info.setExecutedAgent(executed);
    info.setAttackedAgent(attacked);
    if (role == Role.SEER) {
      info.setDivineResult(divineResult);
    } else if (role == Role.MEDIUM && executed != null) {
      info.setMediumResult(new Judge(executed, species(executed)));
    } else if (role == Role.BODYGUARD) {
      info.setGuardedAgent(guarded);
    }
    return info;
  }

  private Player ask(Agent agent) {
    Player player = players.get(agent);
    player.update(info(agent));
    return player;
  }

  private Species species(Agent agent) {
    return roles.get(agent) == Role.WEREWOLF ? Species.WEREWOLF : Species.HUMAN;
  }

  private List<Agent> livingWerewolves() {
    List<Agent> wolves = new ArrayList<>();
    for (Agent agent : alive) {
      if (roles.get(agent) == Role.WEREWOLF) {
        wolves.add(agent);
      }
    }
    return wolves;
  }

  private Agent living(Role role) {
    for (Agent agent : alive) {
      if (roles.get(agent) == role) {
        return agent;
      }
    }
    return null;
  }

  private boolean isOver() {
    int wolves = livingWerewolves().size();
    return wolves == 0 || wolves >= alive.size() - wolves;
  }

  /** Up to ten rounds in seat order; a round in which everyone said Over ends them. */
  private void talkRounds(List<Agent> speakers, boolean whisper) {
    List<Talk> list = whisper ? whispers : talks;
    for (int round = 0; round < MAX_ROUNDS; round++) {
      boolean allOver = true;
      for (Agent agent : speakers) {
        Player player = ask(agent);
        String text = whisper ? player.whisper() : player.talk();
        Talk talk = new Talk(list.size(), day, agent, text == null ? "Over" : text);
        list.add(talk);
        allOver &= talk.isOver();
        if (!talk.isOver() && !talk.isSkip()) {
          System.out.println((whisper ? "(whisper) " : "") + agent + ": " + talk.getContent());
        }
      }
      if (allOver) {
        break;
      }
    }
  }

  /** The most named of the candidates, a tie at random; with none named, any of the fallback. */
  private Agent mostNamed(Map<Agent, Integer> counts, List<Agent> fallback) {
    List<Agent> top = new ArrayList<>(fallback);
    if (!counts.isEmpty()) {
      int max = Collections.max(counts.values());
      top.clear();
      for (Map.Entry<Agent, Integer> e : counts.entrySet()) {
        if (e.getValue() == max) {
          top.add(e.getKey());
        }
      }
    }
    return top.isEmpty() ? null : top.get(random.nextInt(top.size()));
  }

  private boolean execute() {
    Map<Agent, Integer> counts = new LinkedHashMap<>();
    for (Agent agent : alive) {
      Agent target = ask(agent).vote();
      if (target != null && alive.contains(target)) {
        newVotes.add(new Vote(agent, target));
        counts.merge(target, 1, Integer::sum);
        System.out.println("vote: " + agent + " -> " + target);
      }
    }
    newExecuted = mostNamed(counts, alive);
    alive.remove(newExecuted);
    System.out.println("executed: " + newExecuted);
    return isOver();
  }

  private boolean night() {
    List<Agent> wolves = livingWerewolves();
    talkRounds(wolves, true);
    Agent seer = living(Role.SEER);
    if (seer != null) {
      Agent target = ask(seer).divine();
      if (target != null) {
        newDivineResult = new Judge(target, species(target));
        System.out.println("divined: " + seer + " -> " + target + " " + species(target));
      }
    }
    Agent bodyguard = living(Role.BODYGUARD);
    if (bodyguard != null) {
      newGuarded = ask(bodyguard).guard();
      System.out.println("guarded: " + bodyguard + " -> " + newGuarded);
    }
    Map<Agent, Integer> counts = new LinkedHashMap<>();
    for (Agent wolf : wolves) {
      Agent target = ask(wolf).attack();
      System.out.println("attack: " + wolf + " -> " + target);
      if (target != null && alive.contains(target) && roles.get(target) != Role.WEREWOLF) {
        counts.merge(target, 1, Integer::sum);
      }
    }
    Agent target = mostNamed(counts, new ArrayList<>());
    if (target != null && target != newGuarded) {
      newAttacked = target;
      alive.remove(target);
    }
    System.out.println("killed: " + newAttacked);
    return isOver();
  }
}
