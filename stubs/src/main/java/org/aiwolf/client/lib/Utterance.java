/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

/**
 * Reads a talk text: the topic, then its words. Whatever the text does not hold stays null (or -1).
 */
public class Utterance {
  private final String text;
  private Topic topic;
  private Agent target;
  private Role role;
  private Species result;
  private int talkDay = -1;
  private int talkID = -1;

  public Utterance(String text) {
    this.text = text;
    try {
      parse(text.trim().split("\\s+"));
    } catch (RuntimeException e) {
      // Words that break the grammar end the reading; what was read so far is kept.
    }
  }

  private void parse(String[] words) {
    if (words[0].equals("Over")) {
      topic = Topic.OVER;
    } else if (words[0].equals("Skip")) {
      topic = Topic.SKIP;
    } else {
      topic = Topic.valueOf(words[0]);
      if (topic == Topic.AGREE || topic == Topic.DISAGREE) {
        talkDay = Integer.parseInt(words[2]);
        talkID = Integer.parseInt(words[3]);
        return;
      }
      String agent = words[1];
      if (!agent.startsWith("Agent[") || !agent.endsWith("]")) {
        throw new IllegalArgumentException(agent);
      }
      target = Agent.getAgent(Integer.parseInt(agent.substring(6, agent.length() - 1)));
      if (topic == Topic.DIVINED || topic == Topic.INQUESTED) {
        result = Species.valueOf(words[2]);
      } else if (topic == Topic.ESTIMATE || topic == Topic.COMINGOUT) {
        role = Role.valueOf(words[2]);
      }
    }
  }

  public String getText() {
    return text;
  }

  public Topic getTopic() {
    return topic;
  }

  public Agent getTarget() {
    return target;
  }

  public Role getRole() {
    return role;
  }

  public Species getResult() {
    return result;
  }

  public int getTalkDay() {
    return talkDay;
  }

  public int getTalkID() {
    return talkID;
  }
}
