/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.data;

public class Vote {
  private final Agent agent;
  private final Agent target;

  public Vote(Agent agent, Agent target) {
    this.agent = agent;
    this.target = target;
  }

  public Agent getAgent() {
    return agent;
  }

  public Agent getTarget() {
    return target;
  }
}
