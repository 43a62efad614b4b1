/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;

public class TemplateWhisperFactory {
  public static String attack(Agent agent) {
    return Topic.ATTACK + " " + agent;
  }
}
