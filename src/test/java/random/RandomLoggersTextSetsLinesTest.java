/*
 * Groups small library checks. They cover random draws from half-open ranges, log routing through
 * an Initializer to a Logger, a regex built from word lengths, and a lazily held empty set. They
 * also cover a line reader that crosses buffer refills and a helper that logs a set's size.
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import app.logging.LogHelper;
import app.util.lines.LineReader;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import logging.Initializer;
import logging.LogTarget;
import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import text.format.LengthPatternBuilder;
import util.CachedSets;

// A plain Application: these library pieces need no app start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RandomLoggersTextSetsLinesTest {

    @Test
    public void randomDrawsStayInRange() {
        // With 300 draws over the four values 5 to 8, seeing all four shows the range is covered
        // and 9 is never returned.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            int value = RandomSource.Default.nextInt(5, 9);
            assertTrue(value >= 5 && value < 9);
            seen.add(value);
        }
        assertEquals(4, seen.size());

        StoredRandom random = new StoredRandom();
        for (int i = 0; i < 100; i++) {
            // The range -3 to 4 spans negative and positive values, seven in all.
            int odd = random.nextInt(-3, 4);
            assertTrue(odd >= -3 && odd < 4);
            // With from -10 and until Integer.MAX_VALUE the span overflows int, so this exercises
            // the wide-range path and checks that no value falls below from.
            int wide = random.nextInt(-10, Integer.MAX_VALUE);
            assertTrue(wide >= -10);
        }
        // Asking for zero bits must yield 0.
        assertEquals(0, random.nextBits(0));
        // Equal bounds form an empty range, which throws with a message naming both bounds.
        IllegalArgumentException empty = assertThrows(IllegalArgumentException.class, () -> random.nextInt(3, 3));
        assertEquals("Random range is empty: [3, 3).", empty.getMessage());
    }

    @Test
    public void loggerRoutesMessagesToTheirTarget() throws Throwable {
        List<String> routed = new ArrayList<>();
        Logger logger = new Logger() {
            public void log(String msgId, LogTarget target) {
                routed.add(target.getTag() + ":" + msgId);
            }

            public void logError(Throwable t) {
                routed.add("error:" + t.getMessage());
            }
        };
        // Written as a lambda, so Initializer has one abstract method taking a context and a
        // logger. It logs once to each of two targets and then reports an error.
        Initializer initializer = (context, log) -> {
            log.log("started", LogTarget.APP);
            log.log("debug on", LogTarget.DEVELOPER);
            log.logError(new IllegalStateException("no network"));
        };
        initializer.start(RuntimeEnvironment.getApplication(), logger);
        // Targets route under their tags, app and developer, and errors arrive prefixed with their
        // message.
        assertEquals(Arrays.asList("app:started", "developer:debug on", "error:no network"), routed);
        assertEquals("", LogTarget.UNKNOWN.getTag());
    }

    @Test
    public void lengthPatternSpansTheWordLengths() {
        LengthPatternBuilder builder = new LengthPatternBuilder();
        // Lengths 3 and 4 give ".{3,4}"; the empty entry does not pull the minimum down to 0.
        assertEquals(".{3,4}", builder.buildLengthPattern(new String[]{"Mon", "", "Tues"}));
        // Built from the builder's own short month names, the pattern must match the first of
        // them.
        Pattern months = Pattern.compile(builder.buildLengthPattern(builder.symbols.getShortMonths()));
        assertTrue(months.matcher(builder.symbols.getShortMonths()[0]).matches());
    }

    @Test
    public void cachedSetsStartEmpty() {
        // The holder's value starts empty, and the same instance comes back on every call.
        assertTrue(CachedSets.setsHolder.getValue().isEmpty());
        assertSame(CachedSets.setsHolder.getValue(), CachedSets.setsHolder.getValue());
    }

    @Test
    public void lineReaderReadsAcrossRefillsUntilEndOfStream() throws IOException {
        // An 8191-character line plus CRLF must come back whole across the reader's refills.
        char[] longLine = new char[8191];
        Arrays.fill(longLine, 'a');
        String text = new String(longLine) + "\r\nb\r\n\nlast";
        LineReader reader = new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.US_ASCII);

        // The CRLF terminator is stripped from the returned line.
        assertEquals(new String(longLine), reader.readLine());
        assertEquals("b", reader.readLine());
        // The bare "\n" after "b\r\n" ends an empty line, which comes back as "".
        assertEquals("", reader.readLine());
        // The trailing "last" has no terminator, so readLine throws EOFException instead of
        // returning it.
        assertThrows(EOFException.class, reader::readLine);

        reader.close();
        // A second close is accepted, but reading after close throws IOException.
        reader.close();
        assertThrows(IOException.class, reader::readLine);
        // The constructor rejects UTF_8 with IllegalArgumentException, while US_ASCII above is
        // accepted.
        assertThrows(IllegalArgumentException.class, () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
    }

    @Test
    public void logHelperLogsTheSelectionSize() {
        ShadowLog.clear();
        // The set's size, 3, is appended to the given builder and logged at INFO under the given
        // tag.
        LogHelper.logSetSize(new HashSet<>(Arrays.asList("a", "b", "c")), new StringBuilder("selected: "), "Vault");
        assertEquals("selected: 3", ShadowLog.getLogsForTag("Vault").get(0).msg);
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("Vault").get(0).type);
        // Appends the int, then the char, and returns the whole text: "size " + 12 + 's' gives
        // "size 12s".
        assertEquals("size 12s", LogHelper.appendAndGet(new StringBuilder("size "), 12, 's'));
    }
}
