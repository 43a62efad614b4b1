/*
 * Turns a protocol utterance into a Japanese sentence: the constructor loads words and sentence
 * patterns from a properties resource beside the class, and translate fills the topic's pattern
 * with the target's name and the role or species word, with a marker in front for whispers.
 */
package quavitor.lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.aiwolf.client.lib.Utterance;

/**
 * プロトコルの発言を、観戦する人のための日本語の文にする
 * 名前・役職・種族の言葉と話題ごとの文型は translator.properties にある
 */
public class Translator {

	/**
	 * 翻訳に使う言葉と文型
	 */
	private Properties words = new Properties();

	/**
	 * translator.properties を読み込む
	 * @throws IOException 読み込めないとき
	 */
	public Translator() throws IOException {
		InputStream in = Translator.class.getResourceAsStream("translator.properties");
		if (in == null) {
			throw new IOException("translator.properties is missing");
		}
		// The reader decodes UTF-8, whereas Properties.load on a raw InputStream reads ISO-8859-1
		// and would garble Japanese text.
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			words.load(reader);
		}
	}

	/**
	 * @param idx エージェント番号
	 * @return その番号のエージェントの名前
	 */
	public String getAgentName(int idx) {
		return words.getProperty("agent." + idx);
	}

	/**
	 * 発言を日本語の文にする
	 * 話題の文型に対象の名前と役職または種族の言葉を入れる
	 * @param text プロトコルの発言
	 * @param isWhisper 囁きならtrue（先頭に囁きの印がつく）
	 * @return 日本語の文
	 */
	public String translate(String text, boolean isWhisper) {
		Utterance u = new Utterance(text);
		// Text that yields no topic, or a topic with no pattern, falls back to the protocol text
		// itself, and the placeholders are then looked for in that text.
		String sentence = u.getTopic() == null ? null : words.getProperty("topic." + u.getTopic().name());
		if (sentence == null) {
			sentence = text;
		}
		if (u.getTarget() != null) {
			sentence = sentence.replace("{target}", getAgentName(u.getTarget().getAgentIdx()));
		}
		if (u.getRole() != null) {
			sentence = sentence.replace("{role}", words.getProperty("role." + u.getRole().name()));
		}
		if (u.getResult() != null) {
			sentence = sentence.replace("{species}", words.getProperty("species." + u.getResult().name()));
		}
		return isWhisper ? words.getProperty("whisper") + sentence : sentence;
	}
}
