#!/usr/bin/env python3
"""Stand-in for the lesson server, which can't be had here.

The app fetches course.xml, update.txt and the lessons' .lrc files from
http://www.lessons.example/app/android/nce1/ (GlobalInfo names www.course-files.example
for the same tree). This small static file server serves a folder of lesson files
(stubs/lessons by default) for every host name. It also answers proxy-form requests
("GET http://host/path HTTP/1.1"), so a JVM started with -Dhttp.proxyHost=127.0.0.1
-Dhttp.proxyPort=<port> sends the app's unchanged URLs here.

Usage: python3 stubs/lesson_server.py [--port N] [--root DIR]
Port 0 picks a free port. The first line printed is the port it listens on.
"""
import argparse
import functools
import http.server
import os
import urllib.parse


class LessonHandler(http.server.SimpleHTTPRequestHandler):
    def translate_path(self, path):
        # A proxy-form target names the host too: only its path selects the file.
        return super().translate_path(urllib.parse.urlsplit(path).path)


def main():
    parser = argparse.ArgumentParser(description="Serves lesson files, also to proxy-form requests.")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--root", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "lessons"))
    args = parser.parse_args()
    handler = functools.partial(LessonHandler, directory=args.root)
    server = http.server.ThreadingHTTPServer(("127.0.0.1", args.port), handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
