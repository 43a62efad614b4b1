/*
 * Marks whether a MyTalk came from public talk or from whisper.
 */
package jp.co.lorveno.dsytk7.lib;

/**
 * Talkをしているか、whisperをしているかを判別
 */
public enum TalkType {
	talk, whisper
}
