/* Stand-in for the game platform's player library: written from this project's callers, not the product. */
package org.aiwolf.common.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.data.Vote;

/**
 * One agent's view of the game on one day. The lists are ArrayList copies holding the game's own
 * objects; anything that did not happen is null.
 */
public class GameInfo {
  private final int day;
  private final Agent agent;
  private final ArrayList<Agent> agentList;
  private final ArrayList<Agent> aliveAgentList;
  private final Map<Agent, Role> roleMap;
  private ArrayList<Talk> talkList = new ArrayList<>();
  private ArrayList<Talk> whisperList = new ArrayList<>();
  private ArrayList<Vote> voteList = new ArrayList<>();
  private Agent executedAgent;
  private Agent attackedAgent;
  private Judge divineResult;
  private Judge mediumResult;
  private Agent guardedAgent;

  public GameInfo(int day, Agent agent, List<Agent> agentList, List<Agent> aliveAgentList, Map<Agent, Role> roleMap) {
    this.day = day;
    this.agent = agent;
    this.agentList = new ArrayList<>(agentList);
    this.aliveAgentList = new ArrayList<>(aliveAgentList);
    this.roleMap = new HashMap<>(roleMap);
  }

  public int getDay() {
    return day;
  }

  public Agent getAgent() {
    return agent;
  }

  public List<Agent> getAgentList() {
    return agentList;
  }

  public List<Agent> getAliveAgentList() {
    return aliveAgentList;
  }

  public Map<Agent, Role> getRoleMap() {
    return roleMap;
  }

  public List<Talk> getTalkList() {
    return talkList;
  }

  public void setTalkList(List<Talk> talkList) {
    this.talkList = new ArrayList<>(talkList);
  }

  public List<Talk> getWhisperList() {
    return whisperList;
  }

  public void setWhisperList(List<Talk> whisperList) {
    this.whisperList = new ArrayList<>(whisperList);
  }

  public List<Vote> getVoteList() {
    return voteList;
  }

  public void setVoteList(List<Vote> voteList) {
    this.voteList = new ArrayList<>(voteList);
  }

  public Agent getExecutedAgent() {
    return executedAgent;
  }

  public void setExecutedAgent(Agent executedAgent) {
    this.executedAgent = executedAgent;
  }

  public Agent getAttackedAgent() {
    return attackedAgent;
  }

  public void setAttackedAgent(Agent attackedAgent) {
    this.attackedAgent = attackedAgent;
  }

  public Judge getDivineResult() {
    return divineResult;
  }

  public void setDivineResult(Judge divineResult) {
    this.divineResult = divineResult;
  }

  public Judge getMediumResult() {
    return mediumResult;
  }

  public void setMediumResult(Judge mediumResult) {
    this.mediumResult = mediumResult;
  }

  public Agent getGuardedAgent() {
    return guardedAgent;
  }

  public void setGuardedAgent(Agent guardedAgent) {
    this.guardedAgent = guardedAgent;
  }
}
