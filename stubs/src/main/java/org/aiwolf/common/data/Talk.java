/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.data;

public class Talk {
  private final int idx;
  private final int day;
  private final Agent agent;
  private final String content;

  public Talk(int idx, int day, Agent agent, String content) {
    this.idx = idx;
    this.day = day;
    this.agent = agent;
    this.content = content;
  }

  public int getIdx() {
    return idx;
  }

  public int getDay() {
    return day;
  }

  public Agent getAgent() {
    return agent;
  }

  public String getContent() {
    return content;
  }

  public boolean isOver() {
    return "Over".equals(content);
  }

  public boolean isSkip() {
    return "Skip".equals(content);
  }
}
