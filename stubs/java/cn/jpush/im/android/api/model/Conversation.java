// Stand-in for JMessage's Conversation: a chat conversation; the stand-in ChatRoomManager never opens one.
package cn.jpush.im.android.api.model;

public class Conversation {
}
