/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.data;

import java.util.HashMap;
import java.util.Map;

public final class Agent {
  private static final Map<Integer, Agent> AGENTS = new HashMap<>();

  private final int idx;

  private Agent(int idx) {
    this.idx = idx;
  }

  /** One shared instance per index, so agents can be compared with ==. */
  public static synchronized Agent getAgent(int idx) {
    return AGENTS.computeIfAbsent(idx, Agent::new);
  }

  public int getAgentIdx() {
    return idx;
  }

  @Override
  public String toString() {
    return String.format("Agent[%02d]", idx);
  }
}
