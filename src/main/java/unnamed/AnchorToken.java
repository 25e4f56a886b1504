/*
 * SnakeYAML token holding an anchor name plus the marks that bound it in the source.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class AnchorToken extends Token {
    public final String anchor;

    public AnchorToken(String anchor, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        this.anchor = anchor;
    }

    @Override
    public ID getTokenId() {
        // Consumers identify this token through ID.Anchor.
        return ID.Anchor;
    }

    public String getAnchor() {
        return this.anchor;
    }
}
