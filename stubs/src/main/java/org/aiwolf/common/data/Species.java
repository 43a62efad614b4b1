/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.data;

public enum Species {
  HUMAN, WEREWOLF
}
