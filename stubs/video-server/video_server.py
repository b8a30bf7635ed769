#!/usr/bin/env python3
"""Stand-in for the video SDK's servers (its API, pixel service and media host), for runs on this
machine: the manifest meta-data fw_base_url (http://127.0.0.1:8092) and fw_pixel_base_url
(http://127.0.0.1:8092/pixel/) point the SDK here. Start it before the start command:

    python3 stubs/video-server/video_server.py 8092 &

It answers what the SDK sends (feed/FeedRepositoryImpl.kt, datatracking/internal/tracker/EventTrackerImpl.kt,
datatracking/PlaybackEvent.kt, the livestream pages' APIs in player/pager/livestreamplayer/internal)
from videos.json beside this file, whose videos and livestreams share one set of ids:
  POST /graphql                    {"query": "query { feed(ARGS) {...} }"}: a page of the feed ARGS name:
                                   channelId (a channel's videos and livestreams), channelId + playlistId
                                   (a playlist's), url (the video or livestream of a share link), contentId
                                   (one); first N after cursor C; share links are the share field's baseUrl
                                   (or /v here) + id. A livestream is a Livestream node: its status, its
                                   scheduledAt startsIn seconds from now (startedAt the same once it is no
                                   longer IDLE), its playbackUrl the media file "playback" names (none
                                   without it), its replay the file "replay" names (with replayEnabled),
                                   its trailer a video of the file "trailer" names, on the IVS provider
  GET  /api/live_streams/ID/detail a livestream's details (no interactions, products or deals)
  GET  /api/live_streams/ID/messages, /private_messages, /actions
                                   its chat messages ("messages" of its entry), none private, no replay
                                   actions; one page each (no next_page)
  GET  /media/NAME                 a media file of media/ (the videos' files and posters)
  POST /pixel/PATH                 a tracking event (JSON with its "event"): kept
  POST /api/videos/ID/views        a view of a video, a livestream's replay or trailer (trailer-ID): kept
  GET  /pixel/PATH?event=E         the events kept at PATH (those named E)
  GET  /api/videos/ID/views        the views kept for the video
A request it does not know, or for a channel, playlist, video or livestream videos.json lacks, gets
400 or 404 with a message. The channel web socket (fw_web_socket) is not served.
"""
import json, os, re, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
TYPES = {'.wav': 'audio/wav', '.mp4': 'video/mp4', '.png': 'image/png', '.jpg': 'image/jpeg'}
ARG = re.compile(r'\s*(\w+)\s*:\s*("(?:[^"\\]|\\.)*"|\[[^\]]*\]|[^,)\s]+)\s*,?')
kept = {}  # path -> the posts it was sent
lock = threading.Lock()


class RequestError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code


def load_data():
    with open(os.path.join(HERE, 'videos.json')) as f:
        return json.load(f)


def feed_args(query):
    """The arguments of the query's feed field, as values."""
    start = query.find('feed(')
    if start < 0:
        raise RequestError(400, 'the query asks for no feed')
    args, pos = {}, start + len('feed(')
    while query[pos:pos + 1] != ')':
        match = ARG.match(query, pos)
        if not match:
            raise RequestError(400, 'unreadable feed arguments at: ' + query[pos:pos + 40])
        args[match.group(1)] = json.loads(match.group(2))
        pos = match.end()
    return args


def share_link(node_id, host, share_base):
    return (share_base or 'http://%s/v' % host).rstrip('/') + '/' + node_id


def video_node(video_id, video, host, share_base):
    media = 'http://%s/media/' % host
    share = share_link(video_id, host, share_base)
    return {'__typename': 'Video', 'id': video_id, 'caption': video['caption'], 'duration': video['duration'],
            'width': video['width'], 'height': video['height'], 'videoType': 'video',
            'hashtags': video.get('hashtags', []), 'products': [], 'interactions': [], 'subtitles': [], 'tags': [],
            'requiresAccessCode': False, 'engagementUrl': share, 'share': {'shareLink': share},
            'thumbnailUrl': media + video['poster'],
            'videoPosters': [{'id': 'poster-' + video_id, 'url': media + video['poster'], 'format': 'png',
                              'width': video['width'], 'height': video['height']}],
            'videoFiles': [{'id': 'file-' + video_id, 'fileUrl': media + video['file'],
                            'format': os.path.splitext(video['file'])[1][1:], 'width': video['width'],
                            'height': video['height']}]}


def livestream_node(live_id, live, host, share_base):
    media = 'http://%s/media/' % host
    trailer = video_node('trailer-' + live_id, {'caption': live['caption'], 'duration': 3.0, 'width': 720,
                         'height': 1280, 'file': live['trailer'], 'poster': live['poster']}, host, share_base)
    scheduled = time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime(time.time() + live['startsIn']))
    return {'__typename': 'Livestream', 'id': live_id, 'caption': live['caption'], 'status': live['status'],
            'actionUrl': trailer['engagementUrl'], 'announcement': None, 'aspectRatio': '9:16', 'duration': 3.0,
            'config': {'chatEnabled': True, 'displayChatInReplay': True}, 'keyMoments': [], 'products': [],
            'subtitles': [], 'providerInfo': {'name': 'IVS'}, 'requiresAccessCode': False,
            'playbackUrl': media + live['playback'] if 'playback' in live else None,
            'replay': {'replayUrl': media + live['replay'], 'skipsTo': 0} if 'replay' in live else None,
            'replayEnabled': live.get('replayEnabled', False), 'scheduledAt': scheduled,
            'startedAt': None if live['status'] == 'IDLE' else scheduled,
            'share': {'shareLink': share_link(live_id, host, share_base)}, 'trailer': trailer}


def node(data, node_id, host, share_base):
    if node_id in data['livestreams']:
        return livestream_node(node_id, data['livestreams'][node_id], host, share_base)
    return video_node(node_id, data['videos'][node_id], host, share_base)


def known(data, node_id):
    return node_id in data['videos'] or node_id in data['livestreams']


def viewable(data, node_id):
    """A video, a livestream (its replay) or a livestream's trailer (trailer-ID)."""
    return node_id in data['videos'] or node_id.replace('trailer-', '', 1) in data['livestreams']


def livestream(data, live_id):
    if live_id not in data['livestreams']:
        raise RequestError(404, 'no livestream ' + live_id)
    return data['livestreams'][live_id]


def feed_ids(data, args):
    """The ids of the videos of the feed the arguments name."""
    if 'url' in args:
        video_id = urlparse(args['url']).path.rstrip('/').rsplit('/', 1)[-1]
        if not known(data, video_id):
            raise RequestError(404, 'no video or livestream has the share link ' + args['url'])
        return [video_id]
    if 'contentId' in args:
        if not known(data, args['contentId']):
            raise RequestError(404, 'no video or livestream ' + args['contentId'])
        return [args['contentId']]
    if 'channelId' not in args:
        raise RequestError(400, 'a feed needs a channelId, url or contentId; got ' + ', '.join(args))
    channel = data['channels'].get(args['channelId'])
    if channel is None:
        raise RequestError(404, 'no channel ' + args['channelId'])
    if 'playlistId' not in args:
        return channel['videos']
    playlist = data['playlists'].get(args['playlistId'])
    if playlist is None or playlist['channel'] != args['channelId']:
        raise RequestError(404, 'no playlist %s in channel %s' % (args['playlistId'], args['channelId']))
    return playlist['videos']


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_json(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        except ValueError:
            body = None
        if not isinstance(body, dict):
            raise RequestError(400, 'the body is not a JSON object')
        return body

    def answer(self, handle):
        try:
            handle(urlparse(self.path))
        except RequestError as e:
            self.send_json({'errors': [{'message': str(e)}]}, e.code)

    def do_GET(self):
        self.answer(self.get)

    def do_POST(self):
        self.answer(self.post)

    def get(self, url):
        if url.path.startswith('/media/'):
            path = os.path.join(HERE, 'media', os.path.basename(url.path))
            if not os.path.isfile(path):
                raise RequestError(404, 'no media ' + url.path)
            with open(path, 'rb') as f:
                body = f.read()
            self.send_response(200)
            self.send_header('Content-Type', TYPES.get(os.path.splitext(path)[1], 'application/octet-stream'))
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            return self.wfile.write(body)
        live = re.fullmatch(r'/api/live_streams/([^/]+)/(detail|messages|private_messages|actions)', url.path)
        if live:
            stream = livestream(load_data(), live.group(1))
            if live.group(2) != 'detail':
                return self.send_json({'entries': stream.get('messages', []) if live.group(2) == 'messages' else []})
            shown = livestream_node(live.group(1), stream, self.headers['Host'], '')
            return self.send_json({'disabled_entities': [], 'interactions': [], 'products': [], 'deals': [],
                                   'chat_in_replay_enabled': True, 'scheduled_at': shown['scheduledAt'],
                                   'started_at': shown['startedAt'], 'video_id': shown['trailer']['id']})
        if url.path.startswith('/pixel/') or re.fullmatch(r'/api/videos/[^/]+/views', url.path):
            event = parse_qs(url.query).get('event', [None])[0]
            with lock:
                posts = [p for p in kept.get(url.path, []) if event in (None, p.get('event'))]
            return self.send_json({'path': url.path, 'posts': posts})
        raise RequestError(404, 'not found: GET ' + url.path)

    def post(self, url):
        body = self.read_json()
        if url.path == '/graphql':
            data = load_data()
            args = feed_args(str(body.get('query', '')))
            ids = feed_ids(data, args)
            try:
                first, start = int(args.get('first', 10)), int(args.get('after', 0))
            except ValueError:
                raise RequestError(400, 'first and after are numbers here')
            share = re.search(r'share\(baseUrl:\s*("(?:[^"\\]|\\.)*")\)', body['query'])
            share_base = json.loads(share.group(1)) if share else ''
            page = ids[start:start + first]
            self.log_message('feed %s: %d of %d elements', json.dumps(args), len(page), len(ids))
            edges = [{'node': node(data, i, self.headers['Host'], share_base)} for i in page]
            return self.send_json({'data': {'feed': {'edges': edges, 'pageInfo': {
                'endCursor': str(start + len(page)), 'hasNextPage': start + len(page) < len(ids)}}}})
        views = re.fullmatch(r'/api/videos/([^/]+)/views', url.path)
        if views and not viewable(load_data(), views.group(1)):
            raise RequestError(404, 'no video ' + views.group(1))
        if not views and not url.path.startswith('/pixel/'):
            raise RequestError(404, 'not found: POST ' + url.path)
        if not views and not isinstance(body.get('event'), str):
            raise RequestError(400, 'a tracking post names its "event"')
        body['received'] = int(time.time() * 1000)
        with lock:
            kept.setdefault(url.path, []).append(body)
        self.send_json({})


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8092
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
