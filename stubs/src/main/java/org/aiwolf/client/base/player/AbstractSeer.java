/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.base.player;

import org.aiwolf.common.data.Agent;

/** The actions that this role is never asked for give null. */
public abstract class AbstractSeer extends AbstractRole {
  @Override
  public String whisper() {
    return null;
  }

  @Override
  public Agent attack() {
    return null;
  }

  @Override
  public Agent guard() {
    return null;
  }
}
