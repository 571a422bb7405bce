/*
 * Parses a namespaced course file. It checks that the title attribute of the courses element lands
 * in GlobalValues, and that only the children of lesson elements fill Course fields.
 */
package weldelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weldelor.global.GlobalValues;

public class CourseSerializeUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheTitleAndEachLessonByLocalName() throws Exception {
		File xml = folder.newFile("course.xml");
		// The prefixed tags test matching by local name. The name outside any lesson must not
		// create a course, and the entity must decode to an ampersand.
		Files.write(xml.toPath(), ("<c:courses xmlns:c=\"urn:weldelor\" title=\"Night Classes\" level=\"1\">"
				+ "<c:name>not a lesson</c:name>"
				+ "<c:lesson><c:name>One</c:name><c:mp3>one.mp3</c:mp3><c:lrc>one.lrc</c:lrc></c:lesson>"
				+ "<c:lesson><c:name>Two &amp; Three</c:name></c:lesson></c:courses>").getBytes("UTF-8"));
		List<Course> courses = CourseSerializeUtils.serializeCourseXML(xml);
		assertEquals("Night Classes", GlobalValues.getCourseNameFromAttribute());
		assertEquals(2, courses.size());
		assertEquals("One", courses.get(0).getName());
		assertEquals("one.mp3", courses.get(0).getMp3());
		assertEquals("one.lrc", courses.get(0).getLrc());
		assertEquals("Two & Three", courses.get(1).getName());
		// A lesson without an mp3 element leaves that field null.
		assertNull(courses.get(1).getMp3());
	}
}
