/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.net;

import java.util.EnumMap;
import java.util.Map;

import org.aiwolf.common.data.Role;

/** The 15-player game: villager 8, seer 1, medium 1, bodyguard 1, possessed 1, werewolf 3. */
public class GameSetting {
  private final Map<Role, Integer> roleNum = new EnumMap<>(Role.class);

  public GameSetting() {
    roleNum.put(Role.VILLAGER, 8);
    roleNum.put(Role.SEER, 1);
    roleNum.put(Role.MEDIUM, 1);
    roleNum.put(Role.BODYGUARD, 1);
    roleNum.put(Role.POSSESSED, 1);
    roleNum.put(Role.WEREWOLF, 3);
  }

  public int getRoleNum(Role role) {
    return roleNum.get(role);
  }
}
