/*
 * Registers a separate DaisyoPlayer instance for each of the six roles, so one strategy class
 * plays whatever role the game assigns, under the name "Daisyo".
 */
package jp.co.lorveno.dsytk7.player;

import org.aiwolf.client.base.player.AbstractRoleAssignPlayer;

public class DaisyoRoleAssignPlayer extends AbstractRoleAssignPlayer {
  
  public DaisyoRoleAssignPlayer() {
    setVillagerPlayer(new DaisyoPlayer());
    setBodyguardPlayer(new DaisyoPlayer());
    setMediumPlayer(new DaisyoPlayer());
    setPossessedPlayer(new DaisyoPlayer());
    setSeerPlayer(new DaisyoPlayer());
    setWerewolfPlayer(new DaisyoPlayer());
  }

  @Override
  public String getName() {
    return "Daisyo";
  }
}
