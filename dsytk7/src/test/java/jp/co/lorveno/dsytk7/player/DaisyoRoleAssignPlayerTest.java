/*
 * Drives the Daisyo agent through GameTable, which acts as the server: before each request it
 * updates the player with a GameInfo holding the day, the living agents and the talk, whispers and
 * results set by hand. Each test sets up talk or results, then asserts the exact protocol string
 * or target the agent returns. GameTable does not put the agent's own utterances into the talk
 * list, so tests that need the agent to see its coming out add it with say.
 */
package jp.co.lorveno.dsytk7.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.junit.Test;

/** Each job of the Daisyo agent, reached through DaisyoRoleAssignPlayer as the server calls it. */
public class DaisyoRoleAssignPlayerTest {

  private static Agent agent(int idx) {
    return Agent.getAgent(idx);
  }

  @Test
  public void talkNamesTheVoteTargetOnItsTenthTalkAndVotesForIt() {
    GameTable t = new GameTable(Role.VILLAGER);
    t.say(3, "VOTE Agent[05]");
    t.say(4, "VOTE Agent[05]");
    t.say(6, "VOTE Agent[07]");
    // Two VOTE talks name Agent[05] and one names Agent[07], so the tenth talk of the day, after
    // nine Skips, names Agent[05] and vote() follows it.
    for (int i = 1; i < 10; i++) {
      assertEquals("Skip", t.talk());
    }
    assertEquals("VOTE Agent[05]", t.talk());
    assertEquals(agent(5), t.ask().vote());
    // Executing 15 and killing 14 opens day 1 with an empty talk list; nine Skips again before the
    // VOTE show that the count of talks starts over each day.
    t.nextDay(15, 14);
    t.say(3, "VOTE Agent[07]");
    for (int i = 1; i < 10; i++) {
      assertEquals("Skip", t.talk());
    }
    assertEquals("VOTE Agent[07]", t.talk());
  }

  @Test
  public void talkRepliesToClaimsAndAccusations() {
    GameTable t = new GameTable(Role.MEDIUM);
    t.say(3, "COMINGOUT Agent[03] MEDIUM");
    // A second MEDIUM claim, from Agent[03], is answered by calling that agent a werewolf.
    assertEquals("ESTIMATE Agent[03] WEREWOLF", t.talk());
    t.say(4, "ESTIMATE Agent[01] WEREWOLF");
    // Agent[04]'s accusation is talk index 1 of day 0, so the disagreement refers to TALK 0 1.
    assertEquals("DISAGREE TALK 0 1", t.talk());
    // A server sends the same talks again with new strings of equal text.
    t.talks.replaceAll(k -> new Talk(k.getIdx(), k.getDay(), k.getAgent(), new String(k.getContent())));
    // The two talks above, now held in new String objects with the same text, must not be answered
    // again; only this black result on Agent[01] is.
    t.say(5, "DIVINED Agent[01] WEREWOLF");
    assertEquals("ESTIMATE Agent[05] WEREWOLF", t.talk());
    // With every talk answered, nothing is left and the agent skips.
    assertEquals("Skip", t.talk());
  }

  @Test
  public void mediumComesOutOnABlackResultThenAnnouncesIt() {
    GameTable t = new GameTable(Role.MEDIUM);
    // The result is set before nextDay so that the day 1 GameInfo carries it.
    t.mediumResult = new Judge(agent(9), Species.WEREWOLF);
    t.nextDay(9, 8);
    assertEquals("COMINGOUT Agent[01] MEDIUM", t.talk());
    // Only once its own coming out is in the talk list, added here as the server would, does the
    // medium announce the result.
    t.say(1, "COMINGOUT Agent[01] MEDIUM");
    assertEquals("INQUESTED Agent[09] WEREWOLF", t.talk());
  }

  @Test
  public void seerDivinesComesOutOnABlackResultThenAnnouncesIt() {
    GameTable t = new GameTable(Role.SEER);
    Agent divined = t.ask().divine();
    assertTrue(divined != t.me && t.alive.contains(divined));
    t.divineResult = new Judge(divined, Species.WEREWOLF);
    t.nextDay(15, 14);
    assertEquals("COMINGOUT Agent[01] SEER", t.talk());
    t.say(1, "COMINGOUT Agent[01] SEER");
    assertEquals("DIVINED " + divined + " WEREWOLF", t.talk());
  }

  @Test
  public void voteGoesToTheAgentMostNamedInTodaysVoteTalk() {
    GameTable t = new GameTable(Role.VILLAGER);
    t.nextDay(15, 14);
    t.say(2, "VOTE Agent[06]");
    t.say(3, "VOTE Agent[04]");
    t.say(5, "VOTE Agent[06]");
    assertEquals(agent(6), t.ask().vote());
  }

  @Test
  public void werewolfAttacksAndWhispersTheWhisperedTarget() {
    GameTable t = new GameTable(Role.WEREWOLF, 1, 3, 4);
    // Before any whisper names a target, the werewolf whispers Skip.
    assertEquals("Skip", t.ask().whisper());
    t.whisper(3, "ATTACK Agent[09]");
    assertEquals("ATTACK Agent[09]", t.ask().whisper());
    assertEquals(agent(9), t.ask().attack());
  }

  @Test
  public void werewolfWithNoWhisperedTargetAttacksTheSeerItInfers() {
    GameTable t = new GameTable(Role.WEREWOLF, 1, 3, 4);
    t.say(6, "COMINGOUT Agent[06] SEER");
    // Agent[06]'s SEER claim makes it the attack target when no whisper names one, and the whisper
    // then proposes the same agent.
    assertEquals(agent(6), t.ask().attack());
    assertEquals("ATTACK Agent[06]", t.ask().whisper());
  }

  @Test
  public void seerDivinesAWerewolfClaimantOnceThenALivingAgentNotDivined() {
    GameTable t = new GameTable(Role.SEER);
    t.say(7, "COMINGOUT Agent[07] WEREWOLF");
    assertEquals(agent(7), t.ask().divine());
    t.nextDay(15, 14);
    // On day 1 Agent[07] is not divined again.
    Agent next = t.ask().divine();
    assertTrue(next != agent(7) && next != t.me && t.alive.contains(next));
  }

  @Test
  public void bodyguardGuardsTheSeerClaimant() {
    GameTable t = new GameTable(Role.BODYGUARD);
    t.say(4, "COMINGOUT Agent[04] SEER");
    assertEquals(agent(4), t.ask().guard());
  }

  @Test
  public void finishPrintsItsRoleAndWhetherItLives() {
    GameTable t = new GameTable(Role.VILLAGER);
    // Agent[01] itself is executed, so it no longer lives and the printed line ends in false.
    t.nextDay(1, 0);
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // System.out is swapped for a buffer and restored in finally so that later tests print
    // normally.
    System.setOut(new PrintStream(buffer, true));
    try {
      t.ask().finish();
    } finally {
      System.setOut(out);
    }
    assertEquals("Agent[01] -> VILLAGER | false", buffer.toString().trim());
  }
}
