/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.base.player;

import java.util.Map;
import java.util.TreeMap;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

/** A player for one role: keeps the setting and every day's GameInfo; the actions are the role's. */
public abstract class AbstractRole {
  private GameSetting gameSetting;
  private Agent me;
  private Role myRole;
  private int day;
  private final Map<Integer, GameInfo> gameInfoMap = new TreeMap<>();

  public String getName() {
    return getClass().getSimpleName();
  }

  public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
    this.gameSetting = gameSetting;
    me = gameInfo.getAgent();
    myRole = gameInfo.getRoleMap().get(me);
    gameInfoMap.clear();
    day = gameInfo.getDay();
    gameInfoMap.put(day, gameInfo);
  }

  public void update(GameInfo gameInfo) {
    day = gameInfo.getDay();
    gameInfoMap.put(day, gameInfo);
  }

  public Agent getMe() {
    return me;
  }

  public Role getMyRole() {
    return myRole;
  }

  public int getDay() {
    return day;
  }

  public GameSetting getGameSetting() {
    return gameSetting;
  }

  public Map<Integer, GameInfo> getGameInfoMap() {
    return gameInfoMap;
  }

  public GameInfo getLatestDayGameInfo() {
    return gameInfoMap.get(day);
  }

  public GameInfo getGameInfo(int day) {
    return gameInfoMap.get(day);
  }

  public abstract void dayStart();

  public abstract String talk();

  public abstract String whisper();

  public abstract Agent vote();

  public abstract Agent attack();

  public abstract Agent divine();

  public abstract Agent guard();

  public abstract void finish();
}
