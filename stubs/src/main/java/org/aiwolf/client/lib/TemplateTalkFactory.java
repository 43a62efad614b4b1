/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

/** Builds talk texts: the topic, then its words. */
public class TemplateTalkFactory {
  public enum TalkType {
    TALK, WHISPER
  }

  public static String comingout(Agent agent, Role role) {
    return Topic.COMINGOUT + " " + agent + " " + role;
  }

  public static String estimate(Agent agent, Role role) {
    return Topic.ESTIMATE + " " + agent + " " + role;
  }

  public static String divined(Agent agent, Species species) {
    return Topic.DIVINED + " " + agent + " " + species;
  }

  public static String inquested(Agent agent, Species species) {
    return Topic.INQUESTED + " " + agent + " " + species;
  }

  public static String vote(Agent agent) {
    return Topic.VOTE + " " + agent;
  }

  public static String disagree(TalkType talkType, int day, int idx) {
    return Topic.DISAGREE + " " + talkType + " " + day + " " + idx;
  }

  public static String over() {
    return "Over";
  }
}
