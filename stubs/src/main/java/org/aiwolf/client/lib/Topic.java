/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.lib;

public enum Topic {
  ESTIMATE, COMINGOUT, DIVINED, INQUESTED, GUARDED, VOTE, ATTACK, AGREE, DISAGREE, OVER, SKIP
}
