/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.base.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

/**
 * Picks the player set for the role that this agent was dealt and hands every later call to it.
 * A role that nothing was set for gets a plain stand-in player.
 */
public abstract class AbstractRoleAssignPlayer implements Player {
  private final Map<Role, AbstractRole> rolePlayers = new EnumMap<>(Role.class);
  private AbstractRole rolePlayer;

  public void setVillagerPlayer(AbstractRole player) {
    rolePlayers.put(Role.VILLAGER, player);
  }

  public void setSeerPlayer(AbstractRole player) {
    rolePlayers.put(Role.SEER, player);
  }

  public void setMediumPlayer(AbstractRole player) {
    rolePlayers.put(Role.MEDIUM, player);
  }

  public void setBodyguardPlayer(AbstractRole player) {
    rolePlayers.put(Role.BODYGUARD, player);
  }

  public void setPossessedPlayer(AbstractRole player) {
    rolePlayers.put(Role.POSSESSED, player);
  }

  public void setWerewolfPlayer(AbstractRole player) {
    rolePlayers.put(Role.WEREWOLF, player);
  }

  @Override
  public abstract String getName();

  @Override
  public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
    rolePlayer = rolePlayers.getOrDefault(gameInfo.getRoleMap().get(gameInfo.getAgent()), new StandInPlayer());
    rolePlayer.initialize(gameInfo, gameSetting);
  }

  @Override
  public void update(GameInfo gameInfo) {
    rolePlayer.update(gameInfo);
  }

  @Override
  public void dayStart() {
    rolePlayer.dayStart();
  }

  @Override
  public String talk() {
    return rolePlayer.talk();
  }

  @Override
  public String whisper() {
    return rolePlayer.whisper();
  }

  @Override
  public Agent vote() {
    return rolePlayer.vote();
  }

  @Override
  public Agent attack() {
    return rolePlayer.attack();
  }

  @Override
  public Agent divine() {
    return rolePlayer.divine();
  }

  @Override
  public Agent guard() {
    return rolePlayer.guard();
  }

  @Override
  public void finish() {
    rolePlayer.finish();
  }

  /** Says Over, and names a random living other agent for every target. */
  private static class StandInPlayer extends AbstractRole {
    private final Random random = new Random();

    private Agent randomOther() {
      List<Agent> others = new ArrayList<>(getLatestDayGameInfo().getAliveAgentList());
      others.remove(getMe());
      return others.isEmpty() ? null : others.get(random.nextInt(others.size()));
    }

    @Override
    public void dayStart() {
    }

    @Override
    public String talk() {
      return "Over";
    }

    @Override
    public String whisper() {
      return "Over";
    }

    @Override
    public Agent vote() {
      return randomOther();
    }

    @Override
    public Agent attack() {
      return randomOther();
    }

    @Override
    public Agent divine() {
      return randomOther();
    }

    @Override
    public Agent guard() {
      return randomOther();
    }

    @Override
    public void finish() {
    }
  }
}
