/*
 * Plays each quavitor role through GameTable and QuavitorRoleAssignPlayer and checks the talk
 * strings and targets it returns. Villager and seer are checked on their own; the bodyguard tests
 * set claims and divine results by hand so that its suspicion scores order the agents, and one
 * test captures standard output to read the Japanese lines it prints.
 */
package quavitor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.junit.Test;

/**
 * quavitor の各プレイヤーの仕事を、サーバーと同じく QuavitorRoleAssignPlayer を通して確かめる
 */
public class QuavitorRoleAssignPlayerTest {

	private static Agent agent(int idx) {
		return Agent.getAgent(idx);
	}

	@Test
	public void villagerVotesARandomLivingOtherAndTalksOver() {
		GameTable t = new GameTable(Role.VILLAGER);
		t.keep(1, 2, 3);
		Set<Agent> voted = new HashSet<>();
		// Fifty votes with two living others must hit both and never this seat.
		for (int i = 0; i < 50; i++) {
			voted.add(t.ask().vote());
		}
		assertEquals(new HashSet<>(GameTable.agents(2, 3)), voted);
		assertEquals("Over", t.talk());
	}

	@Test
	public void seerComesOutOnDayOneWithItsResultThenSaysEachNewResultOnce() {
		GameTable t = new GameTable(Role.SEER);
		// With no result yet, day 0 brings no coming out.
		assertEquals("Over", t.talk());
		t.divineResult = new Judge(agent(7), Species.HUMAN);
		// The result is set before nextDay so that the day 1 GameInfo carries it.
		t.nextDay(0);
		assertEquals("COMINGOUT Agent[01] SEER", t.talk());
		assertEquals("DIVINED Agent[07] HUMAN", t.talk());
		assertEquals("Over", t.talk());
		t.divineResult = new Judge(agent(9), Species.WEREWOLF);
		// A later result is announced without a second coming out.
		t.nextDay(0);
		assertEquals("DIVINED Agent[09] WEREWOLF", t.talk());
		assertEquals("Over", t.talk());
	}

	@Test
	public void seerDivinesAgentsNotDivinedAndVotesByItsResults() {
		GameTable t = new GameTable(Role.SEER);
		t.keep(1, 2, 3);
		Agent first = t.ask().divine();
		assertTrue(GameTable.agents(2, 3).contains(first));
		t.divineResult = new Judge(first, Species.HUMAN);
		t.nextDay(0);
		Agent second = t.ask().divine();
		// The agent already divined is not chosen again, and the vote goes to the one living other
		// not yet found human.
		assertEquals(first == agent(2) ? agent(3) : agent(2), second);
		assertEquals(second, t.ask().vote());
		t.divineResult = new Judge(second, Species.WEREWOLF);
		t.nextDay(0);
		assertTrue(GameTable.agents(2, 3).contains(t.ask().divine()));
		// Agent[04] is brought back alive, yet the agent found to be a werewolf still gets the
		// vote.
		t.keep(1, 2, 3, 4);
		assertEquals(second, t.ask().vote());
		t.nextDay(second.getAgentIdx());
		// Once that agent is executed, the vote passes over the one found human and goes to
		// Agent[04].
		assertEquals(agent(4), t.ask().vote());
	}

	@Test
	public void bodyguardGuardsTheLeastSuspiciousSeerClaimant() {
		GameTable t = new GameTable(Role.BODYGUARD);
		t.say(4, "COMINGOUT Agent[04] SEER");
		t.say(5, "COMINGOUT Agent[05] SEER");
		t.say(2, "DIVINED Agent[04] HUMAN");
		t.say(3, "DIVINED Agent[04] HUMAN");
		// Two white results make Agent[04] the less suspicious of the two SEER claimants.
		assertEquals(agent(4), t.ask().guard());
	}

	@Test
	public void bodyguardWithNoSeerClaimantGuardsAnAgentNotReportedWerewolf() {
		GameTable t = new GameTable(Role.BODYGUARD);
		t.keep(1, 2, 3);
		t.say(2, "DIVINED Agent[03] WEREWOLF");
		for (int i = 0; i < 20; i++) {
			// Agent[03] was reported a werewolf, so the only other living agent is guarded every
			// time.
			assertEquals(agent(2), t.ask().guard());
		}
	}

	@Test
	public void bodyguardEstimatesTheMostAndLeastSuspiciousOnceADayAndPrintsThemInJapanese() {
		GameTable t = new GameTable(Role.BODYGUARD);
		t.keep(1, 2, 3, 4);
		t.say(2, "COMINGOUT Agent[02] WEREWOLF");
		t.say(3, "COMINGOUT Agent[03] SEER");
		t.say(2, "DIVINED Agent[03] HUMAN");
		t.say(4, "DIVINED Agent[03] HUMAN");
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The buffer is written and read as UTF-8 so the Japanese text compares correctly;
		// System.out is restored in finally.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			assertEquals("ESTIMATE Agent[02] WEREWOLF", t.talk());
			assertEquals("ESTIMATE Agent[03] VILLAGER", t.talk());
			assertEquals("Over", t.talk());
			// On the next day the most suspicious agent is estimated again.
			t.nextDay(0);
			assertEquals("ESTIMATE Agent[02] WEREWOLF", t.talk());
		} finally {
			System.setOut(out);
		}
		String[] lines = buffer.toString(StandardCharsets.UTF_8).split("\n");
		assertEquals("アキラ(1)：\tユウコは人狼だと思う。", lines[0]);
		assertEquals("アキラ(1)：\tタケシは村人だと思う。", lines[1]);
		assertEquals(3, lines.length);
	}

	@Test
	public void bodyguardVotesByRouletteOnlyWhileScoresAreLowAndManyLive() {
		GameTable many = new GameTable(Role.BODYGUARD);
		many.say(3, "DIVINED Agent[02] WEREWOLF");
		Set<Agent> voted = new HashSet<>();
		for (int i = 0; i < 50; i++) {
			voted.add(many.ask().vote());
		}
		// With 15 living and only one black result, the votes spread over several agents.
		assertTrue(voted.size() > 1 && !voted.contains(many.me));

		GameTable few = new GameTable(Role.BODYGUARD);
		few.keep(1, 2, 3, 4);
		few.say(3, "DIVINED Agent[02] WEREWOLF");
		GameTable high = new GameTable(Role.BODYGUARD);
		high.say(2, "COMINGOUT Agent[02] WEREWOLF");
		for (int i = 0; i < 20; i++) {
			// With four living, or with Agent[02]'s WEREWOLF claim raising its score, the vote
			// always goes to Agent[02].
			assertEquals(agent(2), few.ask().vote());
			assertEquals(agent(2), high.ask().vote());
		}
	}
}
