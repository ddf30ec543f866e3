package co.classplus.app.data.model.chat;

/** The other user of a 1:1 chat that the chat window is opened with. */
public class DbParticipant {
    private final int userId;
    private final String name;

    public DbParticipant(int userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public int getUserId() { return userId; }

    public String getName() { return name; }
}
