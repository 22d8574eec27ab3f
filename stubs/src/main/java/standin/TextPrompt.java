// Stand-in host for GUI Admin Tools: not the real server.
package standin;

/**
 * The holder of a text prompt's screen (an anvil): the host types into it.
 */
public interface TextPrompt {
    String getText();

    void setText(String text);
}
