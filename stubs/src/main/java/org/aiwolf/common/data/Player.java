/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.data;

import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public interface Player {
  String getName();

  void initialize(GameInfo gameInfo, GameSetting gameSetting);

  void update(GameInfo gameInfo);

  void dayStart();

  String talk();

  String whisper();

  Agent vote();

  Agent attack();

  Agent divine();

  Agent guard();

  void finish();
}
